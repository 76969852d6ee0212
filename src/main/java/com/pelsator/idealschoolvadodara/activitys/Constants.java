package com.pelsator.idealschoolvadodara.activitys;

public class Constants {

    /**
     * "Yes" when the server allows gallery images to be downloaded, else "No"; set by
     * CelebImageActivity.showmemu().
     */
    public static String Cheeckdonload = "No";
}
