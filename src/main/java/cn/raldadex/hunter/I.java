/*
 * Groups the string and int constants shared by the Hunter components into nested holder classes,
 * one per kind of value: button colours, form value types, time units, option keys and progress
 * bar states.
 */
package cn.raldadex.hunter;

/**
 * Hunter常量类
 */
public final class I {

    /**
     * Button模板的颜色类型
     */
    public static final class ButtonType{
        public static final String Type_Blue = "blue";
        public static final String Type_Red = "red";
        public static final String Type_Gray = "gray";
    }

    /**
     * 表单中的元素类型
     */
    public static final class MetaType{
        public static String Type_Integer = "Integer";
        public static String Type_String = "String";
        public static String Type_Float = "Float";
        public static String Type_CustomDate = "CustomDate";
        public static String Type_CustomTime = "CustomTime";
        /**
         * Array types are written as the word Array followed by the element type in square
         * brackets, e.g. "Array[String]".
         */
        public static String Type_ArrayString = "Array[String]";
        public static String Type_ArrayObject = "Array[Object]";
    }

    /**
     * 单位
     */
    public static final class Unit{
        /**
         * Each unit string is a count followed by the unit name, e.g. "1h" for one hour or
         * "1month" for one month.
         */
        public static final String Unit_Hour = "1h";
        public static final String Unit_Day = "1day";
        public static final String Unit_Month = "1month";
        public static final String Unit_Year = "1year";
    }

    /**
     * Options的key
     */
    public static final class OptionsKey{
        public static final String Key_Year = "year";
        public static final String Key_Month = "month";
        public static final String Key_Day = "day";
    }

    /**
     * ProgressBar的状态
     */
    public static final class ProgressBar{
        /**
         * States are numbered from 1, so 0 is not one of the three states.
         */
        public static final int NORMAL = 1;
        public static final int ERROR = 2;
        public static final int FINISH = 3;

    }

}
