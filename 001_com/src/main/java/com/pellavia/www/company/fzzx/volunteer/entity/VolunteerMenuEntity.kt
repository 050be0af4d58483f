/*
 * A volunteer home menu entry: a drawable icon and a string title, both resource ids.
 */
package com.pellavia.www.company.fzzx.volunteer.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class VolunteerMenuEntity(@DrawableRes val icon: Int, @StringRes val title: Int)
