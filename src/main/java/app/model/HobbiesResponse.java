package app.model;

import com.solvotec.commonbase.entity.HobbiesInfo;

import o8.c_2;

import java.util.ArrayList;

/**
 * list stays null when never assigned; there is no empty fallback here.
 */
public class HobbiesResponse {

  @c_2("list")
  public ArrayList<HobbiesInfo> list;
}
