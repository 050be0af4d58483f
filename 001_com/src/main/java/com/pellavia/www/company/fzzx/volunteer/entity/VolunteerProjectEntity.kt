/*
 * A volunteer project as the project endpoints return it; every field is an optional string,
 * including project_id, which callers turn into a number with toInt().
 */
package com.pellavia.www.company.fzzx.volunteer.entity

class VolunteerProjectEntity(
    val project_id: String? = null,
    val project_name: String? = null,
    val project_introduction: String? = null,
    val project_content: String? = null,
    val project_type: String? = null,
    val project_starttime: String? = null,
    val project_endtime: String? = null,
    val project_stime: String? = null,
    val p_addtime: String? = null,
    val project_linkman: String? = null,
    val project_publisherrealname: String? = null,
)
