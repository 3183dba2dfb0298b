package com.privovik.squire;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class string {
    }

    public static final class layout {
    }

    public static final class animator {
    }

    public static final class raw {
    }

    public static final class styleable {
        // Attribute resource ids
        public static final int[] ids = {2130969157, 2130969158, 2130969219, 2130969220};
        public static final int[] ServiceWidget = ids;
    }

    public static final class plurals {
    }

    public static final class style {
    }

    public static final class xml {
    }

    public static final class mipmap {
    }

    public static final class drawable {
    }
}
