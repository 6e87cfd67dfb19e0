// Stand-in for ethanhua Skeleton's screen handle (library not served): shows or hides a placeholder layout.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
