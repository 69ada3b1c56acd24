/*
 * Fills a decorative grid with wallpaper pictures, loading each item's image address into its row
 * through one Picasso instance shared by every adapter of this class. The first adapter built
 * creates that instance from the application context, and later ones reuse it.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.items.ItemWallpaper;
import com.example.ssdwallpaper.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Wallpaper pictures of the grid behind the welcome and subscription screens.
 */
public class AdapterWallpaperWelcome extends RecyclerView.Adapter<AdapterWallpaperWelcome.MyViewHolder> {

    /**
     * Static so the image loader and its cache live as long as the process, not the screen; it is
     * built from the application context so no activity is held.
     */
    private static Picasso picasso;
    private final Context context;
    private final ArrayList<ItemWallpaper> arrayList;

    public AdapterWallpaperWelcome(Context context, ArrayList<ItemWallpaper> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Built here rather than by Picasso's own content provider, which the app does not declare
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_wall_welcome);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_wallpaper_welcome, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The placeholder colour shows until the picture arrives; Picasso cancels an older request
        // into the same ImageView when the row is rebound.
        picasso.load(arrayList.get(position).getImage()).placeholder(R.color.placeholder).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
