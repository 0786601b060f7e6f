/*
 * Wraps a list of reminder times in one object.
 */
package app.activityresult

import data.model.response.ReminderTime

class OptionsHolder(val options: ArrayList<ReminderTime>)
