package com.ralmetec.duoduo.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.ui.view.TikTokView;
import com.ralmetec.duoduo.util.render.PreloadManager;

import java.util.List;

/**
 * Pages of the short-video pager. Each page is a full-screen container with the video's
 * TikTokView overlay; the player is put under the overlay when the page plays. The holder is kept
 * as the page view's tag. The video after a bound page is preloaded.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    private final List<VideoBean> videos;
    private final FragmentManager fragmentManager;

    public TikTokAdapter(List<VideoBean> videos, FragmentManager fragmentManager) {
        this.videos = videos;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TikTokView tikTokView = new TikTokView(parent.getContext());
        container.addView(tikTokView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VideoHolder(container, tikTokView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        holder.mTikTokView.setData(videos.get(position), fragmentManager);
        // Fetch the following video while this one is watched.
        if (position + 1 < videos.size()) {
            PreloadManager.getInstance(holder.itemView.getContext()).addPreloadTask(videos.get(position + 1).getDyVideoUrl());
        }
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {

        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;

        VideoHolder(FrameLayout container, TikTokView tikTokView) {
            super(container);
            mPlayerContainer = container;
            mTikTokView = tikTokView;
            container.setTag(this);
        }
    }
}
