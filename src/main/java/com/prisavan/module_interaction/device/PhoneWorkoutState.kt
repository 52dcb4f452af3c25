/*
 * Lists the lifecycle states of a phone-recorded workout, from creation through stopping.
 */
package com.prisavan.module_interaction.device

enum class PhoneWorkoutState {    /***
 * 创建状态
 */
CREATED,

    /***
     * 运动开始
     */
    STARTED,

    /***
     * 暂停运动
     */
    PAUSED,

    /***
     * 停止运动
     */
    STOPPED,

    /***
     * 正在运动中
     */
    WORKOUT
}
