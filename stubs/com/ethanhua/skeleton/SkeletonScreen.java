// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves; written from the app's calls.
package com.ethanhua.skeleton;

/** A placeholder shown in place of content that is still loading. */
public interface SkeletonScreen {
    void show();

    void hide();
}
