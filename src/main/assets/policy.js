// setCompany and textModify, which the app calls once a policy page has loaded.
function setCompany(name) {
    var s = document.getElementsByClassName('company');
    for (var i = 0; i < s.length; i++) s[i].textContent = name;
}
function textModify(appName) {
    var s = document.getElementsByClassName('app');
    for (var i = 0; i < s.length; i++) s[i].textContent = appName;
}
