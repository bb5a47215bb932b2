// Stand-in for ru.rambler.common.ad.AdData of the Rambler ad library (not served): the data of a
// shown banner, passed to the handler.
package ru.rambler.common.ad;

public class AdData {
}
