/*
 * Lists payment gateways as radio buttons and keeps a single choice in selectedPos. It starts at
 * -1, so no row is checked until the user taps one, and the owner reads the choice through
 * getSelectedPos.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.items.ItemPaymentGateways;
import com.example.ssdwallpaper.R;

import java.util.ArrayList;

/**
 * Payment gateways to pick one from; nothing is picked at first.
 */
public class AdapterPaymentGateways extends RecyclerView.Adapter<AdapterPaymentGateways.MyViewHolder> {

    private final Context context;
    private final ArrayList<ItemPaymentGateways> arrayList;
    /**
     * Index into arrayList of the checked gateway, or -1 while none is chosen.
     */
    private int selectedPos = -1;

    public AdapterPaymentGateways(Context context, ArrayList<ItemPaymentGateways> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_gateway;

        MyViewHolder(View view) {
            super(view);
            rb_gateway = view.findViewById(R.id.rb_gateway);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_payment_gateway, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.rb_gateway.setText(arrayList.get(position).getName());
        // Set on every bind, checked or not, because a recycled row keeps the state of the row it
        // showed before.
        holder.rb_gateway.setChecked(position == selectedPos);
        holder.rb_gateway.setOnClickListener(v -> {
            selectedPos = holder.getAbsoluteAdapterPosition();
            // Rebinding all rows is what unchecks the previously picked one; tapping the checked
            // row again leaves the choice as it was.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public int getSelectedPos() {
        return selectedPos;
    }
}
