/*
 * Fills a list of the user's logged-in devices, one row per ItemLoggedDevice, showing the device
 * name and date and wiring a logout button. The adapter keeps no selection state. It only forwards
 * a tap to the ClickListenerCallback passed in, and the owner decides what to do with the reported
 * position. The list is kept by reference rather than copied, so the owner must call a notify
 * method after changing it.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.interfaces.ClickListenerCallback;
import com.example.items.ItemLoggedDevice;
import com.example.ssdwallpaper.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * The user's other sessions; each row's logout button reports the row's position.
 */
public class AdapterLoggedDevice extends RecyclerView.Adapter<AdapterLoggedDevice.MyViewHolder> {

    private final Context context;
    private final ArrayList<ItemLoggedDevice> arrayList;
    private final ClickListenerCallback clickListenerCallback;

    public AdapterLoggedDevice(Context context, ArrayList<ItemLoggedDevice> arrayList, ClickListenerCallback clickListenerCallback) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListenerCallback = clickListenerCallback;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name, tv_date;
        MaterialButton btn_logout;

        MyViewHolder(View view) {
            super(view);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_date = view.findViewById(R.id.tv_device_date);
            btn_logout = view.findViewById(R.id.btn_device_logout);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_logged_device, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_device_name.setText(arrayList.get(position).getDeviceName());
        holder.tv_date.setText(arrayList.get(position).getDateTime());
        // The position is read when the button is tapped, not captured at bind time, so after rows
        // are added or removed the callback still gets the row's current place in the list.
        holder.btn_logout.setOnClickListener(v -> clickListenerCallback.onClick(holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
