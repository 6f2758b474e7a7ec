/*
 * Reuses the consultation form unchanged and swaps only the title and the endpoint the form is
 * sent to.
 */
package com.fenredor.junmeigongyuan.ui.mine.kefu;

import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;

import io.reactivex.Observable;

/**
 * 帮助与反馈 - 投诉建议: the consultation form, sent as a complaint or suggestion.
 */
public class ComplaintActivity extends ConsultActivity {

    @Override
    public void initView() {
        // super.initView sets the consult title first, and the setTitle call after it overrides
        // that title.
        super.initView();
        setTitle("投诉建议");
    }

    /**
     * Receives the same six arguments, in the same order, as the consult form sends; only the API
     * call differs.
     */
    @Override
    protected Observable<BaseEntity<String>> send(String title, String content, String posterTel, String posterType,
                                                  String poster, String posterId) {
        return ApiUtil.getApiService().saveComplainSuhggest(title, content, posterTel, posterType, poster, posterId);
    }
}
