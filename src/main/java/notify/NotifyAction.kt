/*
 * Lists the kinds of content a dispatched notification can carry and route to.
 */
package notify

enum class NotifyAction {
    HR,
    BP,
    BG,
    RECOMMEND;
}
