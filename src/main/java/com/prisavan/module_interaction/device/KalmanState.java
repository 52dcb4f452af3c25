/*
 * Package-private mutable holder of plain double fields and one double matrix, without behavior.
 */
package com.prisavan.module_interaction.device;

class KalmanState {
    double x, y;
    double vx, vy;
    double[][] P;
    double Q, R;
}
