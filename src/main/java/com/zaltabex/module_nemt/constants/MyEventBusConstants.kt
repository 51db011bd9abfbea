/*
 * Integer event codes; sender and receiver must use the same value, and the two codes must differ.
 */
package com.zaltabex.module_nemt.constants

/** Codes of the EventEntity events this part sends. */
object MyEventBusConstants {
    /** data: the goal chosen on StudyGoalActivity, for the add-plan dialog. */
    const val JUMP_TO_ADD_STUDY_PLAN_GOAL = 2001

    const val NOTIFY_STUDY_PLAN_CHANGED = 2002
}
