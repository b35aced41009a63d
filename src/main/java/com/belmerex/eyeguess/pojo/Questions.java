/*
 * Mutable bean for one quiz question. Every column is kept as a String, ids and flags included,
 * and callers fill it through setters and read it back through getters. There is no validation or
 * conversion, so whatever text the row holds is what callers get.
 */
package com.belmerex.eyeguess.pojo;

/**
 * Holder for one row of tblQuestion. Options are one comma-separated string, one of them equal to the
 * correct answer.
 */
public class Questions {

    String questionId;
    String options;
    /**
     * Held as text. The game tests compare a displayed option with this value after turning the
     * option's line break back into a space, so it is expected to match one entry of options.
     */
    String correctAnswer;
    String imageName;
    /**
     * The tests pass this id to updateQuestionsAnswer to mark the question's celebrity as
     * answered.
     */
    String celebrityId;
    String groupId;
    String subGroupId;
    String isActive;
    String createdDateTime;
    String modifiedDateTime;
    String questionFlagUsed;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    public void setQuestionFlagUsed(String questionFlagUsed) {
        this.questionFlagUsed = questionFlagUsed;
    }
}
