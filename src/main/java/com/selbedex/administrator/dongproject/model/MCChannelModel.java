/*
 * Holds one page of channels: a numeric code, a list of channel rows under data_channel, and a
 * next-page flag. Each row has an id, a description, an image, a name and a collect count, all
 * read-only text. The code and the flag are ints, so an unset flag reads 0, the same as a last
 * page, while an unset list reads null.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 频道列表 (legacy ChannelFragment); code 100 = success, data_is_next 0 = last page.
 */
public class MCChannelModel {
    private int code;
    private List<DataChannelBean> data_channel;
    private int data_is_next;

    public int getCode() {
        return code;
    }

    public List<DataChannelBean> getData_channel() {
        return data_channel;
    }

    public int getData_is_next() {
        return data_is_next;
    }

    public static class DataChannelBean {
        private String channel_id;
        private String channel_describe;
        private String channel_img;
        private String channel_name;
        private String collect_num;

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_describe() {
            return channel_describe;
        }

        public String getChannel_img() {
            return channel_img;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getCollect_num() {
            return collect_num;
        }
    }
}
