// Stand-in for material-dialogs' GravityEnum: where the dialog's buttons sit.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START,
    CENTER,
    END
}
