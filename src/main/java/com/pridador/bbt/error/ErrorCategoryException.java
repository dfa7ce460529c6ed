/*
 * Checked exception that pairs an ErrorCategory with an optional error body string. Both values
 * stay changeable through the setters after construction.
 */
package com.pridador.bbt.error;

/**
 * Exception carrying an {@link ErrorCategory} and an optional error body.
 */

public class ErrorCategoryException extends Exception {

  private ErrorCategory category;
  private String errorBody;

  public ErrorCategoryException(ErrorCategory category) {
    // Delegates with a null body and no cause.
    this(category, null);
  }

  public ErrorCategoryException(ErrorCategory category, String errorBody) {
    this.category = category;
    this.errorBody = errorBody;
  }

  /**
   * Keeps the cause but leaves errorBody null until setErrorBody is called.
   */
  public ErrorCategoryException(Throwable throwable, ErrorCategory category) {
    super(throwable);
    this.category = category;
  }

  public String getErrorBody() {
    return errorBody;
  }

  public ErrorCategory getErrorCategory() {
    return category;
  }

  public void setErrorBody(String errorBody) {
    this.errorBody = errorBody;
  }

  public void setErrorCategory(ErrorCategory category) {
    this.category = category;
  }
}
