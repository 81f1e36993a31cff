/*
 * Keeps three separate lists of Group, one each in type1, type2 and type3.
 */
package com.priridex.mednews.data.entity

data class ClassifyData(
    val type1: List<Group>,
    val type2: List<Group>,
    val type3: List<Group>
)
