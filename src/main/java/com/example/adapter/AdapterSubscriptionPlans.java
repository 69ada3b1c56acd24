/*
 * Shows subscription plans with name, price and duration, and highlights the selected one by its
 * background colour. A tap goes through setSelectedPos, which stores the index, redraws all rows
 * and then tells the RecyclerViewClickListener, so the listener sees the new selection already in
 * place. selectedPos starts at -1, meaning no plan is highlighted.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.interfaces.RecyclerViewClickListener;
import com.example.items.ItemSubscriptionPlan;
import com.example.ssdwallpaper.R;

import java.util.ArrayList;

/**
 * Plans to pick from; one is selected at a time, and selecting one reports its position.
 */
public class AdapterSubscriptionPlans extends RecyclerView.Adapter<AdapterSubscriptionPlans.MyViewHolder> {

    private final Context context;
    private final ArrayList<ItemSubscriptionPlan> arrayList;
    private final RecyclerViewClickListener clickListener;
    private int selectedPos = -1;

    public AdapterSubscriptionPlans(Context context, ArrayList<ItemSubscriptionPlan> arrayList, RecyclerViewClickListener clickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_plan;
        TextView tv_name, tv_price, tv_duration;

        MyViewHolder(View view) {
            super(view);
            ll_plan = view.findViewById(R.id.ll_plan);
            tv_name = view.findViewById(R.id.tv_plan_name);
            tv_price = view.findViewById(R.id.tv_plan_price);
            tv_duration = view.findViewById(R.id.tv_plan_duration);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_subscription_plan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ItemSubscriptionPlan plan = arrayList.get(position);
        holder.tv_name.setText(plan.getTitle());
        // Price is the amount, a space and the currency code: an amount of 4.99 with code USD
        // shows as 4.99 USD.
        holder.tv_price.setText(plan.getAmount().concat(" ").concat(plan.getCurrencyCode()));
        holder.tv_duration.setText(plan.getDuration());
        // Both colours are set on every bind so a recycled row never keeps the highlight of an
        // earlier plan.
        holder.ll_plan.setBackgroundResource(position == selectedPos ? R.color.plan_selected : R.color.plan_normal);
        holder.ll_plan.setOnClickListener(v -> setSelectedPos(holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * The owner can also call this to preselect a plan, and it fires the listener just as a tap
     * does. Tapping row 2 while row 0 is selected sets 2, rebinds row 0 to plan_normal and row 2
     * to plan_selected, then reports 2.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
        clickListener.onClick(pos);
    }
}
