// Stand-in for the ERP back-end's queue day tickets (ServiceCenterUtilityWS, not in the project), kept as DayTicketEntry
// records in InMemoryErpServer.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTODayTicketEntry;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * A new ticket is saved with its time and its number in its branch, and its id comes back. A service provider's next
 * ticket closes the one the provider holds at the branch and gives the provider the branch's first waiting ticket;
 * closing finishes the held one. A ticket is closed once it is finished; an unsaved ticket is refused. Other calls
 * answer empty.
 */
final class QueueTickets {

	private static final String TICKET = "DayTicketEntry";
	private final InMemoryErpServer server;

	QueueTickets(InMemoryErpServer server) {
		this.server = server;
	}

	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "createDayTicket" -> new GetResult<>(create((DTODayTicketEntry) data(args)));
		case "nextDayTicket" -> new GetResult<>(next((DTODayTicketEntry) data(args)));
		case "closeTicket" -> {
			close((DTODayTicketEntry) data(args));
			yield new ServiceResponse();
		}
		case "isTicketClosed" -> new GetResult<>(ticket((String) data(args)).getFinishedOn() != null);
		default -> InMemoryErpServer.empty(method.getReturnType());
		};
	}

	private static Object data(Object[] args) {
		return ((SendRequest<?>) args[0]).getData();
	}

	private String create(DTODayTicketEntry ticket) {
		ticket.setCreatedOn(new Date());
		ticket.setTicketSequence((int) tickets().stream().filter(t -> sameBranch(t, ticket)).count() + 1);
		return ((DTODayTicketEntry) server.save(TICKET, ticket)).getId();
	}

	/** The provider's next ticket at the branch, the held one closed first; null when none waits. */
	private DTODayTicketEntry next(DTODayTicketEntry provider) {
		close(provider);
		DTODayTicketEntry waiting = tickets().stream().filter(t -> sameBranch(t, provider) && t.getServiceProvider() == null
				&& t.getFinishedOn() == null).min(Comparator.comparing(DTODayTicketEntry::getTicketSequence)).orElse(null);
		if (waiting == null)
			return null;
		waiting.setServiceProvider(provider.getServiceProvider());
		waiting.setServiceProviderOrder(provider.getServiceProviderOrder());
		waiting.setAssignedOn(new Date());
		return (DTODayTicketEntry) server.save(TICKET, waiting);
	}

	/** Finishes the tickets that the provider holds at the branch. */
	private void close(DTODayTicketEntry provider) {
		for (DTODayTicketEntry ticket : tickets())
			if (sameBranch(ticket, provider) && ticket.getFinishedOn() == null && ticket.getServiceProvider() != null
					&& Objects.equals(id(ticket.getServiceProvider()), id(provider.getServiceProvider()))
					&& Objects.equals(ticket.getServiceProviderOrder(), provider.getServiceProviderOrder())) {
				ticket.setFinishedOn(new Date());
				ticket.setFinishedBy(provider.getServiceProvider());
				server.save(TICKET, ticket);
			}
	}

	private DTODayTicketEntry ticket(String id) {
		Object ticket = server.record(TICKET, id);
		if (ticket == null)
			throw InMemoryErpServer.fault("التذكرة غير موجودة", "No ticket has the id " + id);
		return (DTODayTicketEntry) ticket;
	}

	/** Copies of the saved tickets, to be changed and saved again. */
	private List<DTODayTicketEntry> tickets() {
		return server.records(TICKET).stream().map(t -> (DTODayTicketEntry) FlatObjectUtilies.cloneObject(t)).toList();
	}

	private static boolean sameBranch(DTODayTicketEntry a, DTODayTicketEntry b) {
		return Objects.equals(id(a.getTicketBranch()), id(b.getTicketBranch()));
	}

	private static String id(EntityReferenceData ref) {
		return ref == null ? null : ref.getId();
	}
}
