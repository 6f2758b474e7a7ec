package com.fenredor.junmeigongyuan.bean.type;

import com.fenredor.junmeigongyuan.view.wechat.Recorder;

/**
 * List item bean for the right-side layout: a voice message when it holds a Recorder, else text.
 */
public class RightBean implements Visitable {
    public Recorder recorder;

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
