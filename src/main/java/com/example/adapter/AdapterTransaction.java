/*
 * Displays the user's past payments as read-only rows; each ItemTransaction fills five text
 * fields, and rows take no clicks. The list passed in is used as is, not copied, so changes by the
 * owner show only after a notify call.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.items.ItemTransaction;
import com.example.ssdwallpaper.R;

import java.util.ArrayList;

/**
 * The user's transactions: plan, payment id, gateway, amount with currency and date.
 */
public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.MyViewHolder> {

    private final Context context;
    private final ArrayList<ItemTransaction> arrayList;

    public AdapterTransaction(Context context, ArrayList<ItemTransaction> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_plan, tv_payment_id, tv_gateway, tv_amount, tv_date;

        MyViewHolder(View view) {
            super(view);
            tv_plan = view.findViewById(R.id.tv_trans_plan);
            tv_payment_id = view.findViewById(R.id.tv_trans_payment_id);
            tv_gateway = view.findViewById(R.id.tv_trans_gateway);
            tv_amount = view.findViewById(R.id.tv_trans_amount);
            tv_date = view.findViewById(R.id.tv_trans_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_transaction, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The item is read once so all five fields come from the same entry.
        ItemTransaction transaction = arrayList.get(position);
        holder.tv_plan.setText(transaction.getPlanName());
        holder.tv_payment_id.setText(transaction.getPaymentID());
        holder.tv_gateway.setText(transaction.getPaymentGateway());
        // Amount and currency code are joined with one space, so 100 and INR give 100 INR.
        // getAmount must not return null, since concat is called on it.
        holder.tv_amount.setText(transaction.getAmount().concat(" ").concat(transaction.getCurrencyCode()));
        holder.tv_date.setText(transaction.getDate());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
