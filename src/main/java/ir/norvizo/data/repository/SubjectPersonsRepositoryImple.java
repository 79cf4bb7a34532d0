/*
 * Keeps the caller's WebApi for a SubjectPersonsRepository built on BaseRepository with
 * SubjectPersons as its result type; it declares no methods of its own.
 */
package ir.norvizo.data.repository;

import ir.norvizo.data.networking.WebApi;
import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.model.SubjectPersons;
import ir.norvizo.domain.repository.SubjectPersonsRepository;

public final class SubjectPersonsRepositoryImple extends BaseRepository<SubjectPersons> implements SubjectPersonsRepository {
   public final WebApi webApi;

   public SubjectPersonsRepositoryImple(WebApi webApi) {
      this.webApi = webApi;
   }
}
