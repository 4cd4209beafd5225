// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served by Maven Central).
package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served by Maven Central): gives a
 * new Holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
