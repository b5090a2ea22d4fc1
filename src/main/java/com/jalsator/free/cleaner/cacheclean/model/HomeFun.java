package com.jalsator.free.cleaner.cacheclean.model;

/**
 * 首页支持的功能
 */
public enum  HomeFun {
    /**
     * Declaration order sets each entry's ordinal(), so reordering changes those values.
     */
    Clean,  //垃圾清理
    Boosts,  //内存加速
    Cpu, //CPU冷却
    Battery //省电
}
