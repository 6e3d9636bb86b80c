/*
 * Stands in for the backend's help desk (com.belleria.remote.support.SupportRestService): each
 * customer's requester id, the tickets they raise with their attachments, the conversation on each
 * ticket, status changes and ratings. The help desk's agents are outside the app; answerTicket is
 * their side (what an agent writes back, as lastOtp is what the SMS would carry).
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.BackendServer.Upload;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.noContent;
import static com.belleria.backend.BackendServer.num;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;

final class SupportApi {

    /** Ticket states as the app reads them (SupportConstants). */
    static final int OPEN = 2;
    static final int PENDING = 3;
    static final int RESOLVED = 4;
    static final int CLOSED = 5;
    /** Working days the help desk takes to answer a new ticket. */
    static final int DUE_DAYS = 2;
    static final String SUPPORT_EMAIL = "support@lender.example";
    static final String AGENT_ID = "helpdesk-agent";

    /** One ticket: what the customer raised and the conversation on it. */
    private static final class Ticket {
        final int id;
        final Customer customer;
        final String requesterId;
        final JsonObject fields = new JsonObject();
        final long createdAt = System.currentTimeMillis();
        long modifiedAt = createdAt;
        int status = OPEN;
        final List<JsonObject> conversations = new ArrayList<>();
        JsonObject rating;

        Ticket(int id, Customer customer) {
            this.id = id;
            this.customer = customer;
            this.requesterId = requesterId(customer);
        }

        JsonObject json() {
            return obj("id", String.valueOf(id), "ticketId", String.valueOf(id), "customerId", customer.id,
                    "requestorId", requesterId, "status", status, "priority", 1, "subject", str(fields, "subject"),
                    "createdAt", time(createdAt), "modifiedAt", time(modifiedAt),
                    "dueBy", time(createdAt + DUE_DAYS * 24L * 3600 * 1000));
        }
    }

    private final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private final Map<String, Upload> attachments = new LinkedHashMap<>();

    static String requesterId(Customer c) {
        return "R" + c.id.substring(0, 8).toUpperCase();
    }

    void register(BackendServer s) {
        s.on("GET", "/v1/support/requester", call -> ok(obj("requesterId", requesterId(call.customer))));
        s.on("GET", "/v1/support/tickets", call -> {
            if (!requesterId(call.customer).equals(call.query("requesterId"))) {
                return error(403, "FORBIDDEN", "Not this customer's requester id");
            }
            JsonArray list = new JsonArray();
            tickets.values().stream().filter(t -> t.customer == call.customer).forEach(t -> list.add(t.json()));
            return ok(obj("tickets", list));
        });
        s.on("POST", "/v1/support/tickets", call -> {
            String subject = call.form.get("subject");
            String description = call.form.get("description");
            if (subject == null || subject.isBlank() || description == null || description.isBlank()) {
                return error(477, "INVALID_TICKET", "Tell us the subject and what happened");
            }
            Ticket ticket = new Ticket(tickets.size() + 1, call.customer);
            call.form.forEach(ticket.fields::addProperty);
            ticket.conversations.add(conversation(call, ticket.requesterId, description, true));
            tickets.put(ticket.id, ticket);
            return ok(obj("requesterId", ticket.requesterId, "ticketId", String.valueOf(ticket.id),
                    "createdAt", time(ticket.createdAt), "updatedAt", time(ticket.modifiedAt), "dueDays", DUE_DAYS,
                    "attachments", ticket.conversations.get(0).get("attachments")));
        });
        s.on("PUT", "/v1/support/tickets/{ticketId}", call -> {
            Ticket ticket = ticket(call);
            if (ticket == null) {
                return error(404, "TICKET_NOT_FOUND", "No such ticket");
            }
            int status = (int) num(call.json(), "status", 0);
            if (status < OPEN || status > CLOSED) {
                return error(477, "INVALID_STATUS", "Unknown ticket status " + status);
            }
            ticket.status = status;
            ticket.modifiedAt = System.currentTimeMillis();
            return noContent();
        });
        s.on("POST", "/v1/support/tickets/{ticketId}/reply", call -> {
            Ticket ticket = ticket(call);
            String body = call.form.get("body");
            if (ticket == null) {
                return error(404, "TICKET_NOT_FOUND", "No such ticket");
            }
            if (body == null || body.isBlank()) {
                return error(477, "EMPTY_REPLY", "Write a reply first");
            }
            JsonObject reply = conversation(call, ticket.requesterId, body, true);
            ticket.conversations.add(reply);
            // a customer's answer puts a ticket that waited on them back in the agents' queue
            if (ticket.status == PENDING) {
                ticket.status = OPEN;
            }
            ticket.modifiedAt = System.currentTimeMillis();
            return ok(reply);
        });
        s.on("POST", "/v1/support/tickets/{ticketId}/rating", call -> {
            Ticket ticket = ticket(call);
            if (ticket == null) {
                return error(404, "TICKET_NOT_FOUND", "No such ticket");
            }
            if (ticket.status != RESOLVED && ticket.status != CLOSED) {
                return error(477, "TICKET_OPEN", "A ticket can be rated once it is resolved");
            }
            ticket.rating = call.json();
            return noContent();
        });
        s.on("GET", "/v1/support/tickets/{ticketId}/conversations", call -> {
            Ticket ticket = ticket(call);
            return ticket == null ? error(404, "TICKET_NOT_FOUND", "No such ticket") : ok(array(ticket.conversations));
        });
        s.open("GET", "/v1/support/attachments/{id}/{name}", call -> {
            Upload upload = attachments.get(call.params.get("id"));
            return upload == null ? error(404, "NOT_FOUND", "No such attachment")
                    : new Reply(200, upload.bytes, upload.contentType);
        });
    }

    /** The help desk agent's answer to a ticket; resolved marks the customer's issue as settled. */
    boolean answer(int ticketId, String text, boolean resolved) {
        Ticket ticket = tickets.get(ticketId);
        if (ticket == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        ticket.conversations.add(obj("userId", AGENT_ID, "bodyText", text, "incoming", false, "createdAt", time(now),
                "updatedAt", time(now), "modifiedAt", time(now), "supportEmail", SUPPORT_EMAIL, "attachments", null));
        ticket.status = resolved ? RESOLVED : PENDING;
        ticket.modifiedAt = now;
        return true;
    }

    private Ticket ticket(Call call) {
        try {
            Ticket ticket = tickets.get(Integer.parseInt(call.params.get("ticketId")));
            return ticket != null && ticket.customer == call.customer ? ticket : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A message on a ticket, with the files that came with it kept for download. */
    private JsonObject conversation(Call call, String userId, String text, boolean incoming) {
        long now = System.currentTimeMillis();
        JsonArray files = new JsonArray();
        for (Upload upload : call.files) {
            String id = String.valueOf(attachments.size() + 1);
            attachments.put(id, upload);
            files.add(obj("id", id, "contentType", upload.contentType, "fileSize", String.valueOf(upload.bytes.length),
                    "name", upload.fileName, "attachmentUrl", call.baseUrl() + "/v1/support/attachments/" + id + "/" + upload.fileName,
                    "createdAt", time(now), "updatedAt", time(now)));
        }
        return obj("userId", userId, "bodyText", text, "incoming", incoming, "createdAt", time(now), "updatedAt", time(now),
                "modifiedAt", time(now), "supportEmail", SUPPORT_EMAIL, "attachments", files.isEmpty() ? null : files);
    }

    /** The help desk's time stamps: ISO-8601 in UTC (SupportConstants.TICKET_TIME_FORMAT). */
    static String time(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }
}
