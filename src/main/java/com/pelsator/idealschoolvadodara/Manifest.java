package com.pelsator.idealschoolvadodara;

public final class Manifest {
    public static final class permission {
        /**
         * Permission for cloud to device messaging.
         */
        public static final String C2D_MESSAGE = "com.pelsator.idealschoolvadodara.permission.C2D_MESSAGE";
    }
}
