/*
 * Feeds a RecyclerView from a list of image URLs, one NetworkImageView per cell. The constructor
 * connects an ImageLoader to a static Volley queue and to a bitmap cache owned by this adapter.
 * onBindViewHolder then hands each URL to that loader, which returns a cached bitmap or fetches
 * it.
 */
package com.pelsator.idealschoolvadodara.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.pelsator.idealschoolvadodara.Glob;
import com.pelsator.idealschoolvadodara.R;

import java.util.ArrayList;

/**
 * Grid cells that each load one image URL with Volley. Cells are square, a third of the display
 * width, to fit the three-column grids.
 */
public class CelebrationRecyclerAdapter extends RecyclerView.Adapter<CelebrationRecyclerAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<String> imageUrls;
    private final ImageLoader imageLoader;
    /** One queue for all grids, so opening a gallery again starts no new dispatcher threads. */
    private static RequestQueue queue;

    public CelebrationRecyclerAdapter(Context mContext, ArrayList<String> imageUrls) {
        this.mContext = mContext;
        this.imageUrls = imageUrls;
        // LruCache counts entries when sizeOf is not overridden, so this holds up to 20 bitmaps.
        // Each new adapter starts with an empty cache, while the queue below is shared.
        final LruCache<String, Bitmap> cache = new LruCache<>(20);
        if (queue == null) {
            // Uses the application context, so the static queue keeps no reference to the activity
            // that first created it.
            queue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_celeb_image, parent, false);
        // Integer division: on a display 1080 px wide each cell is 360 px tall, and any remainder
        // is dropped.
        view.getLayoutParams().height = Glob.getDisplayWidth(mContext) / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageUrl(imageUrls.get(position), imageLoader);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NetworkImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_celeb);
        }
    }
}
