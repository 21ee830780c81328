package com.veldavex.sdk.model.enums;

/**
 * How a question is answered. getValue() is the code the server sends as a question's answerType.
 */
public enum AnswerType {
    NUMERIC(1),
    MULTI_PUNCH(2),
    SINGLE_PUNCH(3),
    TEXT(4);

    private final int value;

    AnswerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
