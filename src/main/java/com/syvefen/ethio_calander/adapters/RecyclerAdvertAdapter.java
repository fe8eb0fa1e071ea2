/*
 * Shows a list of adverts in a RecyclerView, one card per Advert with two remote images, a title,
 * a description and an action label. onCreateViewHolder inflates the item layout, and the holder
 * binds its views with ButterKnife. onBindViewHolder fills them from the advert at that position
 * and sets a click handler. A click goes through BrowserUtil, either to an install intent or to a
 * browser intent depending on the advert type.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.Advert;
import com.syvefen.ethio_calander.utils.BrowserUtil;
import com.syvefen.ethio_calander.utils.Constants;

import java.util.List;

public class RecyclerAdvertAdapter extends RecyclerView.Adapter<RecyclerAdvertAdapter.ViewHolder> {

    private List<Advert> advertList;
    private Context context;
    /**
     * These are codes compared with Advert.getAdvertType(); in this adapter only AD_TYPE_APP
     * changes the click behaviour, and any other value takes the browser path.
     */
    public static int AD_TYPE_APP = 0;
    public static int AD_TYPE_VISIT = 1;
    public static int AD_IMPRESSION = 2;

    public RecyclerAdvertAdapter(List<Advert> advertList, Context context) {
        this.advertList = advertList;
        this.context = context;
    }

    @Override
    public RecyclerAdvertAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View listItem = inflater.inflate(R.layout.item_recycler_advert, parent, false);

        return new RecyclerAdvertAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerAdvertAdapter.ViewHolder holder, int position) {
        Advert advert = advertList.get(position);
        // Image paths are relative and are appended to Constants.webAPIUrl; the dim colour fills
        // the view while Glide loads.
        Glide.with(context).load(Constants.webAPIUrl + advert.getImageMediumPath()).centerCrop().placeholder(R.color.colorBlackDim).into(holder.imgAdvertPreview);
        Glide.with(context).load(Constants.webAPIUrl + advert.getAdvertLogo()).centerCrop().placeholder(R.color.colorBlackDim).into(holder.imgAdvertLogo);

        holder.txtAdvertTitle.setText(advert.getAdvertTitle());
        holder.txtAdvertDesc.setText(advert.getAdvertDescription());

        holder.btnAdvertAction.setText(advert.getActionText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Install-type adverts pass the raw URL straight to the install intent; any other
                // type opens only when URLUtil accepts the URL, otherwise the click does nothing.
                if (advert.getAdvertType()==AD_TYPE_APP){

                    BrowserUtil.openInstallAppIntent(context, advert.getUrl());

                } else {
                    if (URLUtil.isValidUrl(advert.getUrl()))
                        BrowserUtil.openChromeIntent(context, advert.getUrl());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no items.
        return advertList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_advert_preview)
        ImageView imgAdvertPreview;
        @BindView(R.id.img_advert_logo)
        ImageView imgAdvertLogo;
        @BindView(R.id.txt_advert_title)
        TextView txtAdvertTitle;
        @BindView(R.id.txt_advert_desc)
        TextView txtAdvertDesc;
        @BindView(R.id.btn_advert_action)
        TextView btnAdvertAction;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
