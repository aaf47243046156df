package app.model2;

import o8.c_2;

/**
 * Area code with its region names and icon; all fields start null.
 */
public class CountryCode {
    //区码
    @c_2("code")
    public  String code;

    //地区名称
    @c_2("country_name")
    public  String countryName;

    @c_2("ename")
    public  String ename;

    @c_2("icon")
    public  String icon;

}
