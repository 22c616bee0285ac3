/*
 * Integer constants grouped by kind into nested classes; in every group except StyleableIds, each
 * constant's name repeats its own value. StyleableIds pairs each int array with index constants
 * that give the position of each member, so code reads a member as array[indexConstant] instead of
 * counting positions. Every field is a static final constant, and the file holds no methods and no
 * state. The int fields are compile-time constants that Java inlines into the classes using them,
 * so a changed value takes effect only after those classes are recompiled.
 */
package app.res;

public final class ResIds {

    /**
     * Dimension constants; because each name is its value, changing a value also means renaming
     * the constant and every reference to it.
     */
    public static final class DimenIds {

        public static final int DIMEN_2131165332 = 2131165332;
        public static final int DIMEN_2131165333 = 2131165333;
        public static final int DIMEN_2131165334 = 2131165334;
        public static final int DIMEN_2131165335 = 2131165335;
        public static final int DIMEN_2131165336 = 2131165336;
        public static final int DIMEN_2131165337 = 2131165337;
        public static final int DIMEN_2131165338 = 2131165338;
        public static final int DIMEN_2131165432 = 2131165432;
        public static final int DIMEN_2131165433 = 2131165433;
        public static final int DIMEN_2131165434 = 2131165434;
        public static final int DIMEN_2131165454 = 2131165454;
        public static final int DIMEN_2131165455 = 2131165455;
        public static final int DIMEN_2131165456 = 2131165456;
        public static final int DIMEN_2131166092 = 2131166092;
        public static final int DIMEN_2131166093 = 2131166093;
        public static final int DIMEN_2131166094 = 2131166094;
        public static final int DIMEN_2131166095 = 2131166095;
        public static final int DIMEN_2131166096 = 2131166096;
        public static final int DIMEN_2131166097 = 2131166097;
        public static final int DIMEN_2131166098 = 2131166098;
        public static final int DIMEN_2131166099 = 2131166099;
        public static final int DIMEN_2131166100 = 2131166100;
        public static final int DIMEN_2131166101 = 2131166101;
        public static final int DIMEN_2131166102 = 2131166102;
        public static final int DIMEN_2131166103 = 2131166103;
        public static final int DIMEN_2131166104 = 2131166104;
        public static final int DIMEN_2131166105 = 2131166105;
        public static final int DIMEN_2131166106 = 2131166106;
    }

    /**
     * Attribute constants. Several of these values appear again as literals inside the
     * StyleableIds arrays, for example 2130968667 at position 3 of ATTRS_2130969338, so editing a
     * value here does not update those arrays.
     */
    public static final class AttrIds {

        public static final int ATTR_2130968667 = 2130968667;
        public static final int ATTR_2130969158 = 2130969158;
        public static final int ATTR_2130969159 = 2130969159;
        public static final int ATTR_2130969160 = 2130969160;
        public static final int ATTR_2130969161 = 2130969161;
        public static final int ATTR_2130969162 = 2130969162;
        public static final int ATTR_2130969199 = 2130969199;
        public static final int ATTR_2130969201 = 2130969201;
        public static final int ATTR_2130969202 = 2130969202;
        public static final int ATTR_2130969203 = 2130969203;
        public static final int ATTR_2130969204 = 2130969204;
        public static final int ATTR_2130969205 = 2130969205;
        public static final int ATTR_2130969206 = 2130969206;
        public static final int ATTR_2130969208 = 2130969208;
        public static final int ATTR_2130969209 = 2130969209;
        public static final int ATTR_2130969210 = 2130969210;
        public static final int ATTR_2130969348 = 2130969348;
        public static final int ATTR_2130969736 = 2130969736;
        public static final int ATTR_2130969747 = 2130969747;
        public static final int ATTR_2130969858 = 2130969858;
        public static final int ATTR_2130969930 = 2130969930;
        public static final int ATTR_2130970207 = 2130970207;
    }

    /**
     * Mipmap constants, kept in ascending order like the other groups.
     */
    public static final class MipmapIds {

        public static final int MIPMAP_2131558501 = 2131558501;
        public static final int MIPMAP_2131558813 = 2131558813;
        public static final int MIPMAP_2131558814 = 2131558814;
        public static final int MIPMAP_2131558821 = 2131558821;
        public static final int MIPMAP_2131558822 = 2131558822;
        public static final int MIPMAP_2131558826 = 2131558826;
        public static final int MIPMAP_2131558827 = 2131558827;
    }

    /**
     * Drawable constants; the name-equals-value rule holds here too.
     */
    public static final class DrawableIds {

        public static final int DRAWABLE_2131231439 = 2131231439;
        public static final int DRAWABLE_2131231440 = 2131231440;
        public static final int DRAWABLE_2131231441 = 2131231441;
        public static final int DRAWABLE_2131231442 = 2131231442;
        public static final int DRAWABLE_2131231443 = 2131231443;
        public static final int DRAWABLE_2131231444 = 2131231444;
        public static final int DRAWABLE_2131231445 = 2131231445;
        public static final int DRAWABLE_2131231446 = 2131231446;
        public static final int DRAWABLE_2131231448 = 2131231448;
        public static final int DRAWABLE_2131231449 = 2131231449;
        public static final int DRAWABLE_2131231450 = 2131231450;
        public static final int DRAWABLE_2131231451 = 2131231451;
    }

    /**
     * A single layout constant.
     */
    public static final class LayoutIds {

        public static final int LAYOUT_2131427401 = 2131427401;
    }

    /**
     * String constants.
     */
    public static final class StringIds {

        public static final int STRING_2132017758 = 2132017758;
        public static final int STRING_2132017759 = 2132017759;
        public static final int STRING_2132017761 = 2132017761;
        public static final int STRING_2132017764 = 2132017764;
        public static final int STRING_2132017766 = 2132017766;
        public static final int STRING_2132018138 = 2132018138;
        public static final int STRING_2132018139 = 2132018139;
    }

    /**
     * A single style constant.
     */
    public static final class StyleIds {

        public static final int STYLE_2131952766 = 2131952766;
    }

    // Attribute sets are named after their last attribute; each index is named
    // after its set and the attribute it points to.
    public static final class StyleableIds {

        /**
         * Five members; the five index constants below give positions 0 to 4. For example,
         * ATTRS_2130969338_2130968667 is 3 because 2130968667 is the fourth element. Every array
         * in this class lists its members in ascending order. Inserting a member shifts the
         * positions of all later members, so their index constants must shift with them.
         */
        public static final int[] ATTRS_2130969338 = new int[]{16843173, 16843551, 16844359, 2130968667, 2130969338};
        public static final int ATTRS_2130969338_16843173 = 0;
        public static final int ATTRS_2130969338_16843551 = 1;
        public static final int ATTRS_2130969338_16844359 = 2;
        public static final int ATTRS_2130969338_2130968667 = 3;
        public static final int ATTRS_2130969338_2130969338 = 4;
        /**
         * Seven members; 2130969201 to 2130969206 fill positions 0 to 5, and the set's own name
         * value sits last at position 6.
         */
        public static final int[] ATTRS_2130969207 = new int[]{2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207};
        public static final int ATTRS_2130969207_2130969201 = 0;
        public static final int ATTRS_2130969207_2130969202 = 1;
        public static final int ATTRS_2130969207_2130969203 = 2;
        public static final int ATTRS_2130969207_2130969204 = 3;
        public static final int ATTRS_2130969207_2130969205 = 4;
        public static final int ATTRS_2130969207_2130969206 = 5;
        public static final int ATTRS_2130969207_2130969207 = 6;
        /**
         * Ten members: five smaller values first, at positions 0 to 4, then five from the AttrIds
         * range, at positions 5 to 9.
         */
        public static final int[] ATTRS_2130970207 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969199, 2130969208, 2130969209, 2130969210, 2130970207};
        public static final int ATTRS_2130970207_16844082 = 0;
        public static final int ATTRS_2130970207_16844083 = 1;
        public static final int ATTRS_2130970207_16844095 = 2;
        public static final int ATTRS_2130970207_16844143 = 3;
        public static final int ATTRS_2130970207_16844144 = 4;
        public static final int ATTRS_2130970207_2130969199 = 5;
        public static final int ATTRS_2130970207_2130969208 = 6;
        public static final int ATTRS_2130970207_2130969209 = 7;
        public static final int ATTRS_2130970207_2130969210 = 8;
        public static final int ATTRS_2130970207_2130970207 = 9;
        /**
         * Twelve members, and each index constant below is its member's position, 0 to 11.
         */
        public static final int[] ATTRS_16844051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int ATTRS_16844051_16843165 = 0;
        public static final int ATTRS_16844051_16843166 = 1;
        public static final int ATTRS_16844051_16843169 = 2;
        public static final int ATTRS_16844051_16843170 = 3;
        public static final int ATTRS_16844051_16843171 = 4;
        public static final int ATTRS_16844051_16843172 = 5;
        public static final int ATTRS_16844051_16843265 = 6;
        public static final int ATTRS_16844051_16843275 = 7;
        public static final int ATTRS_16844051_16844048 = 8;
        public static final int ATTRS_16844051_16844049 = 9;
        public static final int ATTRS_16844051_16844050 = 10;
        public static final int ATTRS_16844051_16844051 = 11;
        /**
         * Two members; 16843173 here is also the first member of ATTRS_2130969338, but each array
         * keeps its own index constants.
         */
        public static final int[] ATTRS_16844052 = new int[]{16843173, 16844052};
        public static final int ATTRS_16844052_16843173 = 0;
        public static final int ATTRS_16844052_16844052 = 1;
        /**
         * Twelve members. Its first member, 16842948, is also the only member of ATTRS_16842948,
         * where it sits at index 0 rather than 0 of this set by coincidence of position.
         */
        public static final int[] ATTRS_2130969930 = new int[]{16842948, 16842987, 16842993, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969348, 2130969747, 2130969858, 2130969930};
        public static final int ATTRS_2130969930_16842948 = 0;
        public static final int ATTRS_2130969930_16842987 = 1;
        public static final int ATTRS_2130969930_16842993 = 2;
        public static final int ATTRS_2130969930_2130969158 = 3;
        public static final int ATTRS_2130969930_2130969159 = 4;
        public static final int ATTRS_2130969930_2130969160 = 5;
        public static final int ATTRS_2130969930_2130969161 = 6;
        public static final int ATTRS_2130969930_2130969162 = 7;
        public static final int ATTRS_2130969930_2130969348 = 8;
        public static final int ATTRS_2130969930_2130969747 = 9;
        public static final int ATTRS_2130969930_2130969858 = 10;
        public static final int ATTRS_2130969930_2130969930 = 11;
        /**
         * A set with a single member, which is also the last member and so gives the set its name;
         * its index is 0.
         */
        public static final int[] ATTRS_16842948 = new int[]{16842948};
        public static final int ATTRS_16842948_16842948 = 0;
    }

    /**
     * Id constants. Most of the first group form one run of consecutive values from 2131361837 to
     * 2131361869, and gaps follow after it.
     */
    public static final class IdIds {

        public static final int ID_2131361837 = 2131361837;
        public static final int ID_2131361838 = 2131361838;
        public static final int ID_2131361839 = 2131361839;
        public static final int ID_2131361840 = 2131361840;
        public static final int ID_2131361841 = 2131361841;
        public static final int ID_2131361842 = 2131361842;
        public static final int ID_2131361843 = 2131361843;
        public static final int ID_2131361844 = 2131361844;
        public static final int ID_2131361845 = 2131361845;
        public static final int ID_2131361846 = 2131361846;
        public static final int ID_2131361847 = 2131361847;
        public static final int ID_2131361848 = 2131361848;
        public static final int ID_2131361849 = 2131361849;
        public static final int ID_2131361850 = 2131361850;
        public static final int ID_2131361851 = 2131361851;
        public static final int ID_2131361852 = 2131361852;
        public static final int ID_2131361853 = 2131361853;
        public static final int ID_2131361854 = 2131361854;
        public static final int ID_2131361855 = 2131361855;
        public static final int ID_2131361856 = 2131361856;
        public static final int ID_2131361857 = 2131361857;
        public static final int ID_2131361858 = 2131361858;
        public static final int ID_2131361859 = 2131361859;
        public static final int ID_2131361860 = 2131361860;
        public static final int ID_2131361861 = 2131361861;
        public static final int ID_2131361862 = 2131361862;
        public static final int ID_2131361863 = 2131361863;
        public static final int ID_2131361864 = 2131361864;
        public static final int ID_2131361865 = 2131361865;
        public static final int ID_2131361866 = 2131361866;
        public static final int ID_2131361867 = 2131361867;
        public static final int ID_2131361868 = 2131361868;
        public static final int ID_2131361869 = 2131361869;
        public static final int ID_2131361883 = 2131361883;
        public static final int ID_2131361885 = 2131361885;
        public static final int ID_2131361886 = 2131361886;
        public static final int ID_2131361894 = 2131361894;
        public static final int ID_2131361895 = 2131361895;
        public static final int ID_2131361983 = 2131361983;
        public static final int ID_2131362018 = 2131362018;
        public static final int ID_2131362084 = 2131362084;
        public static final int ID_2131362184 = 2131362184;
        public static final int ID_2131362341 = 2131362341;
        public static final int ID_2131362388 = 2131362388;
        public static final int ID_2131362389 = 2131362389;
        public static final int ID_2131362459 = 2131362459;
        public static final int ID_2131362467 = 2131362467;
        public static final int ID_2131362472 = 2131362472;
        public static final int ID_2131362521 = 2131362521;
        public static final int ID_2131362522 = 2131362522;
        public static final int ID_2131362900 = 2131362900;
        public static final int ID_2131362902 = 2131362902;
        public static final int ID_2131362903 = 2131362903;
        public static final int ID_2131362904 = 2131362904;
        public static final int ID_2131363032 = 2131363032;
        public static final int ID_2131363033 = 2131363033;
        public static final int ID_2131363229 = 2131363229;
        public static final int ID_2131363230 = 2131363230;
        public static final int ID_2131363231 = 2131363231;
        public static final int ID_2131363232 = 2131363232;
        public static final int ID_2131363236 = 2131363236;
        public static final int ID_2131363238 = 2131363238;
        public static final int ID_2131363239 = 2131363239;
        public static final int ID_2131363240 = 2131363240;
        public static final int ID_2131363244 = 2131363244;
        public static final int ID_2131363246 = 2131363246;
        public static final int ID_2131363273 = 2131363273;
        public static final int ID_2131363275 = 2131363275;
    }

    /**
     * Color constants.
     */
    public static final class ColorIds {

        public static final int COLOR_2131100677 = 2131100677;
        public static final int COLOR_2131100678 = 2131100678;
        public static final int COLOR_2131100744 = 2131100744;
        public static final int COLOR_2131100746 = 2131100746;
    }
}
