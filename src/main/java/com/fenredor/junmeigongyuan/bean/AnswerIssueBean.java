package com.fenredor.junmeigongyuan.bean;

/**
 * A question of mine and the answer one member gave to it (selectAnswerDetail).
 */
public class AnswerIssueBean {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
