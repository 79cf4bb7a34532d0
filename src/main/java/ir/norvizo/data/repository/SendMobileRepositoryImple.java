/*
 * Holds the WebApi passed in for a SendMobileRepository whose BaseRepository result type is Unit,
 * so it carries no data value.
 */
package ir.norvizo.data.repository;

import ir.norvizo.data.networking.WebApi;
import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.repository.SendMobileRepository;

import kotlin.Unit;

public final class SendMobileRepositoryImple extends BaseRepository<Unit> implements SendMobileRepository {
   public final WebApi webApi;

   public SendMobileRepositoryImple(WebApi webApi) {
      this.webApi = webApi;
   }
}
