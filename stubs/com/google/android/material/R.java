/*
 * Stand-in for Material's R, which the build does not generate since Material's resources are not
 * linked: only the ids that the static initializers of SideSheetBehavior and BottomSheetBehavior
 * read, so those classes load.
 */
package com.google.android.material;

public final class R {
    public static final class string {
        public static int side_sheet_accessibility_pane_title;
    }

    public static final class style {
        public static int Widget_Material3_SideSheet;
        public static int Widget_Design_BottomSheet_Modal;
    }
}
