// Stand-in for kbeanie MultiPicker's PickerException (MultiPicker is not served here): a pick that could
// not start or a result that could not be read.
package com.kbeanie.multipicker.api.exceptions;

public class PickerException extends Exception {

    public PickerException(String message) {
        super(message);
    }

    public PickerException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
