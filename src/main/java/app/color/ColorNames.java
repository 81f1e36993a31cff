package app.color;

import java.util.HashSet;
import java.util.Set;

public final class ColorNames {

  /**
   * All four channels are zero, so as an Android color int this is fully transparent.
   */
  public static final int DEFAULT_COLOR = 0x00000000;

  static {
    // 黑
    Set<String> list = new HashSet<>();
    // The set is a HashSet, so order is not kept; spellings such as gray and grey are separate
    // entries.
    list.add("black");
    list.add("darkgray");

    // 灰
    list.add("gray");
    list.add("lightgray");
    // 白
    list.add("white");

    // 红
    list.add("red");
    // 绿
    list.add("green");
    // 蓝
    list.add("blue");

    // 黄
    list.add("yellow");
    // 青
    list.add("cyan");
    // 洋红
    list.add("magenta");

    // 水色
    list.add("aqua");
    // 紫红
    list.add("fuchsia");

    // 暗灰
    list.add("darkgrey");
    // 灰
    list.add("grey");
    // 淡灰
    list.add("lightgrey");

    // 石灰
    list.add("lime");
    // 栗色
    list.add("maroon");

    // 海军蓝
    list.add("navy");
    // 橄榄色
    list.add("olive");

    // 紫色
    list.add("purple");

    // 银色
    list.add("silver");
    // 蓝绿色
    list.add("teal");
  }

}
