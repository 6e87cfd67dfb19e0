// Stand-in for ConvenientBanner's item-click listener (library not served): told which banner page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
