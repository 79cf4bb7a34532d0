/*
 * Empty implementation of SubjectCoursesUseCase with no members.
 */
package ir.norvizo.domain.interaction

class SubjectCoursesCaseImple : SubjectCoursesUseCase
