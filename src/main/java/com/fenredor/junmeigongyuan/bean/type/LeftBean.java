/*
 * Holds one item drawn with the left-side layout, carrying either text or a Recorder, and reports
 * its view type through a TypeFactory callback.
 */
package com.fenredor.junmeigongyuan.bean.type;

import com.fenredor.junmeigongyuan.view.wechat.Recorder;

public class LeftBean implements Visitable{
    public String content;
    public Recorder recorder;

    public LeftBean(Recorder recorder) {
        this.recorder = recorder;
    }

    public LeftBean(String content) {
        this.content = content;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
