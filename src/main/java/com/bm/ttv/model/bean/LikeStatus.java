/*
 * Carries a like flag together with the list position it applies to.
 */
package com.bm.ttv.model.bean;

/**
 * 传递点赞状态类
 */
public class LikeStatus {
    public boolean isLike;
    public int position;

    public LikeStatus(boolean isLike, int position) {
        this.isLike = isLike;
        this.position = position;
    }
}
