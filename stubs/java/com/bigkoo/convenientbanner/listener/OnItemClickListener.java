// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served by Maven Central).
package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served by Maven Central): told
 * which banner page was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
