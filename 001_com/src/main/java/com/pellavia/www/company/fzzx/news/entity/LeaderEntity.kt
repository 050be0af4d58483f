/*
 * Payloads of the leader endpoints of NewsService. Every field is nullable with a null default.
 */
package com.pellavia.www.company.fzzx.news.entity

import com.pellavia.comm.entity.NewsEntity

/**
 * One row of getOfficePersonList: the leader's name, logo and job, plus a list of their news.
 */
class LeaderEntity(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    val current_job: String? = null,
    val newList: List<NewsEntity>? = null,
)

// a page of a leader's news and his resume (the LEADER_INFO event)
class LeaderDetailsEntity(
    val name: String? = null,
    val logo: String? = null,
    val current_job: String? = null,
    val newList: MutableList<NewsEntity>? = null,
    val resumesList: List<Resumes>? = null,
)

/**
 * One resume line: a start date and the post held.
 */
class Resumes(val start_at_formated: String? = null, val post: String? = null)

/**
 * Returned by getPersonInfo: a leader's profile fields, all as strings.
 */
class PersonInfoEntity(
    val logo: String? = null,
    val name: String? = null,
    val description: String? = null,
    val hometown: String? = null,
    val nation: String? = null,
    val birth: String? = null,
    val join_c_c_p_date: String? = null,
    val university: String? = null,
    val edu_degree: String? = null,
    val start_work_date: String? = null,
)
