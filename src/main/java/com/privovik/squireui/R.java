package com.privovik.squireui;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] frameworkSizeAttrs = {16842804, 16842904};
        public static final int[] groupAttrsB = {2130968630, 2130969383, 2130969384, 2130969385, 2130969386};
        public static final int[] singleFrameworkAttr = {16842964};
        public static final int[] attrsSetD = {2130968644, 2130968712, 2130968713};
        public static final int[] attrsSetE = {2130968668, 2130969190, 2130969194, 2130969197, 2130969615, 2130969616, 2130969617, 2130969642};
        public static final int[] singleAppAttrF = {2130969470};
        public static final int[] attrsPairG = {2130969359, 2130969641};
        public static final int[] attrsSetH = {16843087, 16843088, 16843296, 16843364, 2130969271, 2130969855, 2130969871};
        public static final int[] attrsSetI = {16842964, 16843017, 2130969190, 2130969193, 2130969194, 2130969197, 2130969201, 2130969473, 2130969611, 2130969643, 2130969644};
        public static final int[] attrsSetJ = {16843087, 2130968631, 2130968736, 2130968737, 2130968744, 2130969211};
        public static final int[] singleFrameworkAttrK = {16843033};
        public static final int[] attrsTripleL = {2130968593, 2130969173, 2130969190};
        public static final int[] attrsSetM = {2130969226, 2130969227, 2130969230, 2130969233, 2130969271, 2130969273, 2130969274, 2130969715};
        public static final int[] attrsSetN = {2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130970017, 2130970069};
        public static final int[] attrsTripleO = {16842804, 16843087, 2130969494};
        public static final int[] singleAppAttrP = {2130969199};
        public static final int[] singleAppAttrQ = {2130970102};
        public static final int[] attrsSetR = {2130968666, 2130968941, 2130969223, 2130969224, 2130969730};
        public static final int[] singleAppAttrS = {2130969750};
        public static final int[] attrsSetT = {16842906, 16843088, 2130969053, 2130969132, 2130969228, 2130969229, 2130969712, 2130970038};
        public static final int[] attrsSetU = {16842904, 16842906, 16843088, 2130969053, 2130969132, 2130969190, 2130969197, 2130969229, 2130970038};
        public static final int[] attrsSetV = {16842904, 16842906, 16843088, 16843364, 2130969039, 2130969041, 2130969053, 2130969132, 2130969229, 2130970038};
        public static final int[] attrsSetW = {16842904, 16842906, 16843088, 16843091, 16843104, 2130969053, 2130969132, 2130969229, 2130970038};
        public static final int[] attrsSetX = {16842904, 16842906, 16843088, 16843364, 2130969053, 2130969132, 2130969229, 2130970038};
        public static final int[] attrsSetY = {16842904, 16842906, 16843088, 16843296, 16843364, 2130969045, 2130969053, 2130969132, 2130969221, 2130969229, 2130970038};
        public static final int[] attrsTripleZ = {2130968668, 2130969195, 2130969197};
        public static final int[] attrsSetCapA = {2130969133, 2130969713, 2130969859, 2130969862, 2130969865, 2130969866, 2130970098};
        public static final int[] attrsTripleCapB = {2130968670, 2130969225, 2130969657};
        public static final int[] attrsSetCapC = {16842904, 16842906, 16843088, 16843296, 16843364, 2130969039, 2130969041, 2130969053, 2130969132, 2130969229, 2130970038};
        public static final int[] attrsPairCapD = {2130969056, 2130969614};
        public static final int[] attrsSetCapE = {2130969229, 2130969231, 2130969276, 2130969277, 2130969714};

        // The names the views read their attributes by. Framework ids are real; the app attr ids (0x7f04…) are the
        // original build's and match no attr of this build (aapt v0.2 gives attrs type 0x01), so those read defaults.
        public static final int[] AvatarWidget = attrsSetD;
        public static final int[] BarbershopLocationCell = groupAttrsB;
        public static final int[] BottomSheetBackgroundView = singleFrameworkAttr;
        public static final int[] CardBorderLayout = attrsTripleL;
        public static final int[] CircleIconButton = attrsSetE;
        public static final int[] ConstrainedHeightRecyclerView = singleAppAttrP;
        public static final int[] DoubleDropdownInput = attrsPairCapD;
        public static final int[] E = attrsSetE;
        public static final int[] LabeledInput = attrsSetH;
        public static final int[] OutlineButton = attrsSetI;
        public static final int[] PhoneInput = attrsPairG;
        public static final int[] PrimaryButton = attrsSetJ;
        public static final int[] ProcessingIndicator = singleAppAttrF;
        public static final int[] RowAction = attrsSetR;
        public static final int[] RowInput = attrsSetM;
        public static final int[] SelectButton = attrsTripleO;
        public static final int[] SquareButton = singleAppAttrQ;
        public static final int[] SquireAppBarLayout = attrsSetCapE;
        public static final int[] SquireInput = attrsSetT;
        public static final int[] SquireLabelInput = attrsSetU;
        public static final int[] SquireMoneyInput = attrsSetV;
        public static final int[] SquireMultilineInput = attrsSetW;
        public static final int[] SquirePhoneInput = attrsSetX;
        public static final int[] SquireRichInput = attrsSetCapC;
        public static final int[] SquireSearchInput = attrsSetCapA;
        public static final int[] SquireSearchView = attrsTripleCapB;
        public static final int[] SquireTextInput = attrsSetY;
    }

    public static final class xml {
    }
}
