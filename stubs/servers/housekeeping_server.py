#!/usr/bin/env python3
"""Stand-in for the hotel's housekeeping server (ApiRequestInterface, at the stored BaseUrl).

Answers the app's four form-encoded POSTs from a data file of employees, room assignments,
products and checklist tasks, which it keeps in memory and changes as cleanings are recorded.
Usage: python3 housekeeping_server.py [port] [data file]   (defaults: 8080, hotel.json beside it)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = {}


def sign_in(form):
    for e in DATA["employees"]:
        if e["email"] == form.get("email") and e["password"] == form.get("password"):
            data = {k: v for k, v in e.items() if k != "password"}
            return {"status": "success", "status_code": 1, "message": "Signed in", "data": data}
    return {"status": "error", "status_code": 0, "message": "Email or password is wrong"}


def room_list(form):
    rooms = [{"hkeeper_id": a["hkeeper_id"], "roomno": a["roomno"], "status": a["status"]}
             for a in DATA["assignments"]
             if a["employee_id"] == form.get("employee_id") and a["date"] == form.get("date")]
    return {"status": "success", "status_code": 1, "message": "%d rooms" % len(rooms), "data": rooms}


def all_list(form):
    return {"status": "success", "status_code": 1, "message": "Products and checklist",
            "data": {"productlist": DATA["products"], "checklist": DATA["checklist"]}}


def cleaning_update(form):
    day = form.get("date_start", "").split(" ")[0]
    room = next((a for a in DATA["assignments"] if a["hkeeper_id"] == form.get("hkeeper_id")
                 and a["roomno"] == form.get("room_no") and a["date"] == day), None)
    if room is None:
        return {"status": "error", "status_code": 0,
                "message": "Room %s is not assigned to you on %s" % (form.get("room_no"), day)}
    if room["status"] == "1":
        return {"status": "error", "status_code": 0, "message": "Room %s is already cleaned" % room["roomno"]}
    used = json.loads(form.get("product_details") or "[]")
    for item in used:
        for p in DATA["products"]:
            if p["id"] == item["id"]:
                p["stock"] = str(int(p["stock"]) - int(item["qty"]))
    room["status"] = "1"
    DATA.setdefault("cleanings", []).append({
        "room_no": room["roomno"], "hkeeper_id": room["hkeeper_id"], "employee_id": form.get("employee_id"),
        "date_start": form.get("date_start"), "date_end": form.get("date_end"),
        "products": used, "checklist": json.loads(form.get("checklist") or "[]")})
    return {"status": "success", "status_code": 1, "message": "Room %s is cleaned" % room["roomno"]}


ROUTES = {"/app/sign_in": sign_in, "/app/hkroomlist": room_list,
          "/app/alllist": all_list, "/app/cleaning_update": cleaning_update}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path.split("?")[0])
        if route is None:
            self.send_error(404)
            return
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        answer = json.dumps(route(form)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "hotel.json")
    with open(path) as f:
        DATA.update(json.load(f))
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
