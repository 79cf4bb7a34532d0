/*
 * Keeps the caller's WebApi for a SubjectCoursesRepository built on BaseRepository with
 * SubjectCourses as its result type; it declares no methods.
 */
package ir.norvizo.data.repository;

import ir.norvizo.data.networking.WebApi;
import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.model.SubjectCourses;
import ir.norvizo.domain.repository.SubjectCoursesRepository;

public final class SubjectCoursesImple extends BaseRepository<SubjectCourses> implements SubjectCoursesRepository {
   public final WebApi webApi;

   public SubjectCoursesImple(WebApi webApi) {
      this.webApi = webApi;
   }
}
