/*
 * Plain holder for integer samples, their running sum and two mutable count settings.
 */
package app.heartrate.hrm

import java.util.LinkedList

class HrSampleBuffer {
    val samples = LinkedList<Int>()


 var minCount = 5
    var capacity = 10
    var sum = 0.0
}
