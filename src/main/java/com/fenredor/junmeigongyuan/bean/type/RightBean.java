package com.fenredor.junmeigongyuan.bean.type;

import com.fenredor.junmeigongyuan.view.wechat.Recorder;

/**
 * List item bean for the right-side layout: text content or a Recorder, as LeftBean.
 */
public class RightBean implements Visitable {
    public String content;
    public Recorder recorder;

    public RightBean(Recorder recorder) {
        this.recorder = recorder;
    }

    public RightBean(String content) {
        this.content = content;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
